package faqrouting

import cab.tallano.arch.protocol.BaseRouter

/** Router of the Pro FAQ: back along the host's navigation. */
class FaqRouter : BaseRouter()
