/*
 * Declares no members; all routing comes from BaseRouter.
 */
package app.setting;

import cab.snapp.arch.protocol.BaseRouter;

public class SettingRouter extends BaseRouter<SettingInteractor> {
}
