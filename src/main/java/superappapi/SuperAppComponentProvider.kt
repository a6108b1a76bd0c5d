/*
 * Declares the getters through which the Application hands out the super-app component and six
 * other feature components, one getter each. Every getter's result is nullable, so each caller
 * must handle null.
 */
package superappapi

import ordercenter.OrdercenterComponent
import pro.ProComponent
import promotion.PromotionCenterComponent
import promotion.PromotionsListComponent
import referral.ReferralComponent
import superapp.SuperAppComponent
import userbadging.UserBadgingComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface SuperAppComponentProvider {
    fun superAppComponent(): SuperAppComponent?
    fun ordercenterComponent(): OrdercenterComponent?
    fun promotionCenterComponent(): PromotionCenterComponent?
    fun promotionsListComponent(): PromotionsListComponent?
    fun referralComponent(): ReferralComponent?
    fun userBadgingComponent(): UserBadgingComponent?
    fun tallanoProComponent(): ProComponent?
}
