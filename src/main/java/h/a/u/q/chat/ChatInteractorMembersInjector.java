/*
 * Dagger members injector for ChatInteractor. It holds one provider per injected field. On
 * injectMembers it asks each provider for an instance and assigns it through a static setter. The
 * static setters let generated components write single fields without building an injector.
 */
package h.a.u.q.chat;

import app.chat.ui.RideChatManager;
import app.core.passenger.data.RideDataManager;
import app.data.managers.RideInfoManager;
import app.deeplink.ReportManagerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatInteractorMembersInjector implements MembersInjector<ChatInteractor> {
    /**
     * Supplies the RideInfoManager that ends up in the interactor's chatDataManager field.
     */
    public final Provider<RideInfoManager> chatDataManagerProvider;
    public final Provider<RideChatManager> chatModuleProvider;
    public final Provider<ReportManagerHelper> reportManagerHelperProvider;
    public final Provider<RideDataManager> rideDataManagerProvider;

    /**
     * Parameter order differs from field declaration order; create must pass providers in this
     * same order.
     */
    public ChatInteractorMembersInjector(Provider<RideDataManager> rideDataManagerProvider, Provider<RideInfoManager> chatDataManagerProvider, Provider<RideChatManager> chatModuleProvider, Provider<ReportManagerHelper> reportManagerHelperProvider) {
        this.rideDataManagerProvider = rideDataManagerProvider;
        this.chatDataManagerProvider = chatDataManagerProvider;
        this.chatModuleProvider = chatModuleProvider;
        this.reportManagerHelperProvider = reportManagerHelperProvider;
    }

    public static MembersInjector<ChatInteractor> create(Provider<RideDataManager> rideDataManagerProvider, Provider<RideInfoManager> chatDataManagerProvider, Provider<RideChatManager> chatModuleProvider, Provider<ReportManagerHelper> reportManagerHelperProvider) {
        return new ChatInteractorMembersInjector(rideDataManagerProvider, chatDataManagerProvider, chatModuleProvider, reportManagerHelperProvider);
    }

    public static void injectChatModule(ChatInteractor chatInteractor, RideChatManager rideChatManager) {
        chatInteractor.chatModule = rideChatManager;
    }

    public static void injectReportManagerHelper(ChatInteractor chatInteractor, ReportManagerHelper reportManagerHelper) {
        chatInteractor.reportManagerHelper = reportManagerHelper;
    }

    /**
     * Writes chatDataManager despite the method name.
     */
    public static void injectTallanoChatDataManager(ChatInteractor chatInteractor, RideInfoManager rideInfoManager) {
        chatInteractor.chatDataManager = rideInfoManager;
    }

    /**
     * Writes rideDataManager despite the method name.
     */
    public static void injectTallanoRideDataManager(ChatInteractor chatInteractor, RideDataManager rideDataManager) {
        chatInteractor.rideDataManager = rideDataManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ChatInteractor chatInteractor) {
        injectTallanoRideDataManager(chatInteractor, this.rideDataManagerProvider.get());
        injectTallanoChatDataManager(chatInteractor, this.chatDataManagerProvider.get());
        injectChatModule(chatInteractor, this.chatModuleProvider.get());
        injectReportManagerHelper(chatInteractor, this.reportManagerHelperProvider.get());
    }
}
