package app.bundle;

import app.superapp.syribex.HomeItem;
import app.syribex.model.ServiceBanner;
import app.syribex.model.ServicePresentation;

import cab.tallano.superapp.data.network.home.ServiceResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the home content's service and banner items into the presentations the home lists show:
 * the fields both share (type, id, track id, icon, title, link, regular).
 */
public final class PresentationMapper {

    private PresentationMapper() {
    }

    public static List<ServicePresentation> toServicePresentation(List<ServiceResponse> services) {
        List<ServicePresentation> presentations = new ArrayList<>();
        for (ServiceResponse service : services) {
            ServicePresentation presentation = new ServicePresentation();
            presentation.setType(service.getType());
            presentation.setId(service.getId());
            presentation.setTrackId(service.getTrackId());
            presentation.setIcon(service.getIconUrl());
            presentation.setTitle(service.getTitle());
            presentation.setReferralLink(service.getReferralLink());
            presentation.setRegular(service.isRegular());
            presentations.add(presentation);
        }
        return presentations;
    }

    public static List<ServiceBanner> toBannerPresentation(List<HomeItem> banners) {
        List<ServiceBanner> presentations = new ArrayList<>();
        for (HomeItem banner : banners) {
            ServiceBanner presentation = new ServiceBanner(banner.getImageUrl(), banner.getDescription(),
                    banner.getActionTitle(), banner.isDark());
            presentation.setType(banner.getType());
            presentation.setId(banner.getId());
            presentation.setTrackId(banner.getTrackId());
            presentation.setIcon(banner.getIconUrl());
            presentation.setTitle(banner.getTitle());
            presentation.setReferralLink(banner.getReferralLink());
            presentations.add(presentation);
        }
        return presentations;
    }
}
