/*
 * Loads one cover area by the id given through setAreaId and shows it on the attached view.
 * onStart and onResume both run the same load, so a start followed by a resume fetches twice. The
 * asynchronous callbacks check the view again because it may have been detached before the result
 * arrives.
 */
package com.renmefen.customer.presentation.presenters.arearateinfo;

import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.interactors.coverarea.GetCoverArea;
import com.renmefen.customer.presentation.Presenter;

public class AreaRateInfoPresenter extends Presenter<AreaRateInfoPresenter.View> {

    private final GetCoverArea getCoverArea;
    private String areaId;

    public AreaRateInfoPresenter(GetCoverArea getCoverArea) {
        this.getCoverArea = getCoverArea;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }


    @Override
    public void onStart() {
        super.onStart();
        loadCoverArea();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCoverArea();
    }

    /**
     * Requires an attached view, since showLoading is called without a check. areaId is passed as
     * it stands, so it is null unless setAreaId ran first.
     */
    private void loadCoverArea() {
        getView().showLoading();
        getCoverArea.execute(areaId, new GetCoverArea.Callback() {
            @Override
            public void onArea(CoverArea area) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCoverArea(area);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError();
                }
            }
        });
    }

    public interface View extends Presenter.View {

        void showCoverArea(CoverArea coverArea);

        void showError();
    }
}
