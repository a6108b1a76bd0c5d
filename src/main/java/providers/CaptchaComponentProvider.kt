package providers

import captcha.CaptchaComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface CaptchaComponentProvider {
    val captchaComponent: CaptchaComponent?
}
