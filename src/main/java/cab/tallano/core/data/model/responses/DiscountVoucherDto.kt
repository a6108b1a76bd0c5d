/*
 * A voucher item with no fields of its own, passing 3 to BaseVoucherItemDto.
 */
package cab.tallano.core.data.model.responses

class DiscountVoucherDto : BaseVoucherItemDto(3)
