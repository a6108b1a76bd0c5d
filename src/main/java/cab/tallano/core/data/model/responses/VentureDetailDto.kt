package cab.tallano.core.data.model.responses

/**
 * The object under a voucher's or a message's "deep_link" key (BaseVoucherItemDto.ventureDetail,
 * MessageDTO.deepLink). No caller reads a field of it yet, so it declares none; Gson fills an
 * instance from any JSON object.
 */
class VentureDetailDto
