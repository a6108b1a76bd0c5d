package mypageapi

import mypage.MyPageComponent

/**
 * Implemented by the Application; callers cast the application to it to reach the component.
 */
interface MyPageComponentProvider {
    fun myTallanoComponent(): MyPageComponent?
}
