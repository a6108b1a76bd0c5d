/*
 * Router type for the chat unit; it adds nothing to BaseRouter.
 */
package h.a.u.q.chat;

import cab.snapp.arch.protocol.BaseRouter;

public class ChatRouter extends BaseRouter<ChatInteractor> {
}
