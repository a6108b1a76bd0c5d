package zaltarex.select.interactor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;

import cab.snapp.arch.protocol.BaseInteractor;
import app.rider.passenger.BaseApplication;
import cab.snapp.passenger.activities.super_app.SuperAppActivity;
import cab.tallano.passenger.data.models.charge.DorraToOperator;
import cab.tallano.passenger.data.models.charge.SIMType;
import cab.snapp.passenger.data.models.internet.ZaltaRex;
import cab.snapp.passenger.data.models.internet.PackagePayment;
import cab.tallano.passenger.data_access_layer.network.requests.ZaltaRexSubmitRequest;

import app.galdeto.passenger.R;
import app.data.managers.HomeContentManager;
import app.data.managers.TallanoConfigDataManager;
import app.deeplink.SimOperatorLookup;
import app.ui.animation.AndroidUtilsKt;

import internet.data.source.ZaltaRexService;
import internet.metrics.ZaltaRexAppMetrica;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Object to manage user interactions with views, apply required data alteration for views, retrieve required data for
 * views, and handle the business logic of Internet Package Select unit.
 * Note that this object is responsible for holding data required across configuration changes.
 */
public class ZaltaRexPurchaseInteractor extends BaseInteractor<ZaltaRexSelectRouter, ZaltaRexSelectPresenter> {

    /**
     * Data layer api of ZaltaRex.
     */
    @Inject
    public ZaltaRexService dataLayer;

    /**
     * Required for getting user info.
     */
    @Inject
    public TallanoConfigDataManager tallanoConfigDataManager;

    /**
     * Required for handling on destroy state.
     */
    @Inject
    public HomeContentManager superAppDataManager;

    /**
     * Object to determine the network operator of a given number.
     */
    public SimOperatorLookup operatorFinder;

    /**
     * Operators list.
     */
    public List<DorraToOperator> operators;

    /**
     * Recent mobile numbers list.
     */
    public List<String> mobileNumbers;

    /**
     * selected operator.
     */
    public DorraToOperator selectedOperator;

    /**
     * Selected SIM Type.
     */
    public SIMType selectedSIMType;

    /**
     * Package payment object if the super-app dynamic card is passed.
     */
    public PackagePayment packagePayment;

    /**
     * variable for handling preSelected items.
     */
    public boolean restoreSelection = false;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onUnitCreated() {
        super.onUnitCreated();
        // Returning here skips injection as well, so dataLayer and the other injected fields stay
        // null.
        if (getActivity() == null) return;
        ((SuperAppActivity) getActivity()).setShouldHandleBack(true);
        AndroidUtilsKt.setStatusBarColor(getActivity(), Color.WHITE);
        // Injection has to come before the dataLayer and superAppDataManager fields are read.
        BaseApplication.get().getDataManagerComponent().inject(this);
        // Set the navigation controller.
        if (getRouter() != null && getController() != null)
            getRouter().setNavigationController(getController().getOvertheMapNavigationController());
        //init the view
        if (getPresenter() != null) getPresenter().init();
        // Check if the operators are already loaded.
        if (operators != null) {
            // Operators that are already loaded mean the interactor kept its data.
            // restoreSelection makes the next phone text change reapply the saved operator and SIM
            // type instead of detecting one.
            if (getPresenter() != null) {
                //handling presetValues.
                restoreSelection = true;
                getPresenter().onInitialDataLoaded(operators, packagePayment, mobileNumbers, null);
            }
        } else {
            // In case the data is not already loaded, show loading.
            if (getPresenter() != null)
                getPresenter().onDataLoadingStarted();
            // Observe the network operators and register the disposable.
            addDisposable(dataLayer.getZaltaRexRecentlyMobileNumbers()
                    .switchMap(new MobileNumberOperatorsMapper(this))
                    .subscribe(new OperatorsLoadedConsumer(this),
                            new InitialLoadErrorConsumer(this)));
        }
        //report to appmetrica
        ZaltaRexAppMetrica.reportZaltaRexUnitShowToAppMetrica();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // The return-to-home update is published before the base class tears the unit down.
        superAppDataManager.updateReturnToHomePublishSubject();
        if (superAppDataManager.isLoyaltyEnabled()) {
            // The points refresh result and any error are both ignored.
            addDisposable(superAppDataManager.fetchAndRefreshUserTallanoClubPoints()
                    .subscribe(NoOpResultConsumer.instance, NoOpErrorConsumer.instance));
        }
        super.onDestroy();
    }

    /**
     * This method will finally select the operator on user action.
     * It is used in the following situations:
     * 1- onPhoneNumberTextChanged to detect operator automatically
     * 2- onOperatorSelected to let the user pick operator manually
     *
     * @param operator selected operator after detection
     */
    public final void selectOperator(DorraToOperator operator) {
        // Names are added in getSimTypes order, so a sheet position is also an index into that
        // list, which onSIMTypeSelected relies on. Null SIM types give an empty list.
        selectedOperator = operator;
        ArrayList<String> simTypeNames = new ArrayList<>();
        List<SIMType> simTypes = operator.getSimTypes();
        if (simTypes != null) {
            for (SIMType simType : simTypes)
                simTypeNames.add(simType.getDisplayName());
        }
        if (getPresenter() != null)
            getPresenter().setSIMTypes(simTypeNames);
        // The restore runs once: the flag is cleared here. If the saved SIM type is not among this
        // operator's types, the position stays -1.
        if (restoreSelection && selectedSIMType != null) {
            restoreSelection = false;
            int selectedSimTypePosition = -1;
            List<SIMType> simTypesInSelectedOperator = selectedOperator.getSimTypes();
            if (simTypesInSelectedOperator != null && selectedSIMType != null)
                for (int i = 0; i < simTypesInSelectedOperator.size(); i++) {
                    if (selectedSIMType.getId() == simTypesInSelectedOperator.get(i).getId()) {
                        selectedSimTypePosition = i;
                        break;
                    }
                }
            if (getPresenter() != null) {
                getPresenter().setSelectedSIMType(selectedSimTypePosition);
                getPresenter().setSelectedSIMTypeText(selectedSIMType.getDisplayName());
            }
            return;
        }
        restoreSelection = false;
        // A new operator clears the SIM type, because it belonged to the previous operator.
        selectedSIMType = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the request code used by onContactIconClicked.
        if (getPresenter() != null && requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String phoneNumber = "";
            Cursor cursor = null;
            try {
                Uri result = data.getData();
                String[] columns = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
                // Get the cursor
                if (result != null) {
                    cursor = getActivity().getContentResolver().query(result, columns, null, null, null);
                }
                // Move to first row
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(columns[0]);
                    // Whitespace is removed, e.g. "0912 345 6789" becomes "09123456789". A null
                    // data intent also ends in the empty number.
                    phoneNumber = cursor.getString(columnIndex).replaceAll("\\s+", "");
                }
            } catch (Exception ignored) {
                // An unreadable contact leaves the number empty, which is reported as invalid below.
            } finally {
                // The cursor is closed on every path, including when an exception was thrown.
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (SimOperatorLookup.isValidMobileNumber(phoneNumber))
                getPresenter().setPhoneNumber(phoneNumber);
            else
                getPresenter().showError(R.string.fintech_incorrect_phone_number);
        }
    }

    /**
     * Method to handle contact picker button clicks.
     */
    public void onContactIconClicked() {
        if (getActivity() == null || getController() == null) return;
        Intent getContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // The picker is started only when some activity can handle it.
        if (getContactIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            getController().startActivityForResult(getContactIntent, 1000);
        }
    }

    /**
     * Method to handle operator select actions.
     */
    public void onOperatorSelected(int position) {
        // position indexes the operators list, so the operators must already be loaded.
        selectOperator(operators.get(position));
    }

    /**
     * Method to handle SIM type select actions.
     */
    public void onSIMTypeSelected(int position) {
        // position comes from the list built in selectOperator; a selected operator is required.
        selectedSIMType = selectedOperator.getSimTypes().get(position);
    }

    /**
     * Method to handle input text changes in mobile number entering edittext. Will find the operator matching the entered
     * number and select it, or restore the previously selected operator.
     */
    public void onPhoneNumberTextChanged(String phoneNumber) {
        // restoreSelection is cleared in selectOperator.
        if (restoreSelection && selectedOperator != null) {
            if (getPresenter() != null) {
                getPresenter().setOperatorAsSelected(selectedOperator);
            }
            selectOperator(selectedOperator);
        } else {
            // Create the operatorFinder in case it's not already created.
            if (operatorFinder == null)
                operatorFinder = new SimOperatorLookup(operators);
            // Use the finder to find the corresponding operator of the entered phone number.
            DorraToOperator detectedOperator = operatorFinder.getOperatorByPhoneNumber(phoneNumber);
            // In case an operator is found, automatically select that, and auto fill it in the view.
            if (detectedOperator != null) {
                if (getPresenter() != null) {
                    getPresenter().setOperatorAsSelected(detectedOperator);
                }
                selectOperator(detectedOperator);
            }
        }
    }

    /**
     * Method to handle back button actions.
     */
    public void onToolbarBackIconClicked() {
        if (getPresenter() == null || getRouter() == null) return;
        getPresenter().dismissKeyboard();
        getRouter().navigateUp();
    }

    /**
     * Method to handle purchase internet packages list on transaction history button clicks.
     */
    public void onToolbarTransactionTextClicked() {
        // reporting to appmetrica
        ZaltaRexAppMetrica.reportZaltaRexUnitTapOnHistoryToAppMetrica();
        if (getRouter() != null)
            getRouter().navigateToTransactionHistory();
    }

    /**
     * Method used to handle confirm button action.
     */
    public void onConfirmButtonClicked(String phoneNumber) {
        //report to appmetrica
        String operator = selectedOperator.getName();
        SIMType packageType = selectedSIMType;
        boolean isUserPhoneNumber = false;
        try {
            // The last 10 characters are compared, e.g. "+989123456789" gives "9123456789". A
            // shorter input throws; the exception is caught and the flag stays false.
            String mobileNumber = phoneNumber.substring(phoneNumber.length() - 10);
            isUserPhoneNumber = getUserCellphone().contains(mobileNumber);
        } catch (Exception ignore) {
        }
        ZaltaRexAppMetrica.reportZaltaRexUnitSelectedPackageDataToAppMetrica(operator, packageType, isUserPhoneNumber);

        if (getPresenter() != null)
            getPresenter().showSubmitLoading();

        // The selection is read here and handed on to the packages list unit; no request is sent
        // from this method.
        DorraToOperator dorraToOperator = selectedOperator;
        SIMType simType = selectedSIMType;
        if (getRouter() != null)
            getRouter().routeToInternetPackagesList(phoneNumber, dorraToOperator, simType);
    }

    /**
     * Method used to handle quick pay button action.
     */
    public void onQuickPayButtonClicked() {
        // Report taps on quick pay button to AppMetrica.
        ZaltaRexAppMetrica.reportZaltaRexUnitTapOnImmediatePurchaseToAppMetrica();
        if (getPresenter() != null)
            getPresenter().showQuickPaySubmitLoading();
        // Send quick pay submit data to backend.
        submitData(packagePayment.getMobileNumber(), packagePayment.getOperator(), packagePayment.getZaltaRex(),
                packagePayment.getSimType());
    }

    /**
     * Method to handle SIM type select button clicks.
     */
    public void onSIMTypeSelectClicked() {
        if (getPresenter() != null)
            getPresenter().showSIMTypesBottomSheet();
    }

    /**
     * Util method used for submitting data to backend.
     *
     * @param mobileNumber    Entered user phone number.
     * @param selectedOperator Selected sim operator.
     * @param zaltaRex Selected internet package.
     * @param simType         Selected SIM type.
     */
    public void submitData(String mobileNumber, DorraToOperator selectedOperator, ZaltaRex zaltaRex, SIMType simType) {
        // Constructing request object containing value of input data.
        ZaltaRexSubmitRequest request = new ZaltaRexSubmitRequest(mobileNumber, selectedOperator.getName(), zaltaRex.getId(), simType.getName(), getUserCellphone(),
                "baly://open/services/package");
        // Registering the submit api call.
        addDisposable(dataLayer.submitZaltaRex(request)
                .subscribe(new SubmitSuccessConsumer(this, mobileNumber, simType, selectedOperator, zaltaRex),
                        new InitialErrorPresenterConsumer(this)));
    }

    /**
     * Used for getting user cellphone number from config object.
     */
    public final String getUserCellphone() {
        // Every link in this chain must be non-null, otherwise this call throws.
        return tallanoConfigDataManager.getConfig().getProfileResponse().getCellphone();
    }
}
