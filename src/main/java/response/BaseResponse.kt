package response

/**
 * Base of the API response models; each subclass declares the fields it reads (several declare
 * their own status and message), so this base holds none.
 */
open class BaseResponse
