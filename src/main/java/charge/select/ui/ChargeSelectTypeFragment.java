/*
 * Bottom sheet that shows a list of charge packages and reports the one the user chooses.
 * onCreateView builds the view, presenter, interactor and router by hand and links them, then
 * passes the package list and the listener to the interactor. The pause, resume and stop callbacks
 * forward each of these events to that interactor.
 */
package charge.select.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.galdeto.passenger.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cab.tallano.fintech.sim_charge.old.charge_select_type.ChargeSelectTypeView;
import cab.tallano.passenger.data.models.charge.ChargePackage;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class ChargeSelectTypeFragment extends BottomSheetDialogFragment {
    /**
     * Created in onCreateView, so onPause, onResume and onStop rely on the view having been
     * created first.
     */
    public ReferralInteractor interactor;
    public Unbinder unbinder;

    /**
     * Copied into the interactor in onCreateView, so it must be set before the view is created;
     * later calls change only this field.
     */
    public ChargePackageSelectListener packageSelectedListener;
    public ArrayList<ChargePackage> packages = new ArrayList<>();

    /**
     * The packages go into a field, not into the fragment arguments, so a fragment recreated by
     * the system has none and no listener: it closes itself (onCreate).
     */
    public static ChargeSelectTypeFragment newInstance(ArrayList<ChargePackage> packages) {
        ChargeSelectTypeFragment fragment = new ChargeSelectTypeFragment();
        fragment.packages = packages;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is the normal dialog style, applied here with the bottom sheet theme.
        setStyle(0, R.style.BottomSheetDialogFragmentStyle);
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChargeSelectTypeView view = (ChargeSelectTypeView) inflater.inflate(R.layout.view_charge_select_type, container, false);
        unbinder = ButterKnife.bind(this, view);

        //Setup view
        ChargeSelectPresenter presenter = new ChargeSelectPresenter();
        interactor = new ReferralInteractor();
        interactor.setPackages(packages);
        ChargeSelectRouter router = new ChargeSelectRouter();
        //Connect parts of the mvp structure
        presenter.setView(view);
        presenter.setInteractor(interactor);
        interactor.setPresenter(presenter);
        interactor.setRouter(router);
        interactor.setController(this);
        // Called only after the presenter, router and controller are attached.
        interactor.onUnitCreated();
        interactor.setOnChargePackageSelectedListener(packageSelectedListener);
        view.setPresenter(presenter);
        view.setController(this);
        return view;
    }

    @Override
    public void onPause() {
        // The interactor is notified before the superclass handles the pause; resume and stop
        // follow the same order.
        interactor.onUnitPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        interactor.onUnitResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        interactor.onUnitStop();
        super.onStop();
    }

    public void setOnChargePackageSelectedListener(ChargePackageSelectListener packageSelectedListener) {
        this.packageSelectedListener = packageSelectedListener;
    }
}
