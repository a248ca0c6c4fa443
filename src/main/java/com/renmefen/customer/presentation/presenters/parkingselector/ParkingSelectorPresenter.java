/*
 * Shows the parking types a caller passes in through setParkingTypes, keeping only the active
 * ones, and forwards a tapped type to the View. The list must be set before onStart, because
 * onStart is the only place it is read.
 */
package com.renmefen.customer.presentation.presenters.parkingselector;

import com.renmefen.customer.domain.entities.ParkingType;
import com.renmefen.customer.presentation.Presenter;

import java.util.ArrayList;
import java.util.List;

public class ParkingSelectorPresenter extends Presenter<ParkingSelectorPresenter.View> {

    private List<ParkingType> parkingTypes;

    public void setParkingTypes(List<ParkingType> parkingTypes) {
        this.parkingTypes = parkingTypes;
    }

    @Override
    public void onStart() {
        super.onStart();

        showParkingTypes();
    }

    /**
     * A null or empty list shows the empty state. A list whose entries are all inactive passes
     * this check and reaches the view as an empty list.
     */
    private void showParkingTypes() {
        if (getView() != null) {
            if (parkingTypes != null && !parkingTypes.isEmpty()) {
                getView().showParkingTypes(filterActive(parkingTypes));
            } else {
                getView().showEmpty();
            }
        }
    }

    /**
     * Builds a new list that keeps the input order. For example, [A active, B inactive, C active]
     * returns [A, C].
     */
    private List<ParkingType> filterActive(List<ParkingType> parkingTypes) {
        List<ParkingType> activeParkings = new ArrayList<>();
        for (ParkingType parkingType : parkingTypes) {
            if (parkingType.isActive()) {
                activeParkings.add(parkingType);
            }
        }

        return activeParkings;
    }

    public interface View extends Presenter.View {
        void showParkingType(ParkingType type);
        void showParkingTypes(List<ParkingType> parkingTypes);
        void showEmpty();
    }

    public void onParkingTypeSelected(ParkingType parkingType) {
        if (getView() != null) getView().showParkingType(parkingType);
    }
}
