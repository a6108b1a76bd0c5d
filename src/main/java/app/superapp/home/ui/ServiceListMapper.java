/*
 * Turns a service section's network responses into ServicePresentation objects for the home
 * screen. The constructor copies the section's services into its own list. mapService converts one
 * response, including its optional PWA settings, badge and tint color. getAllServices walks the
 * list to build the top-level entries. Services of type 9 become groups holding the mapped
 * services whose ids they refer to, and services placed inside a group are then dropped from the
 * top level.
 */
package app.superapp.home.ui;

import android.graphics.Color;

import app.syribex.model.Badge;
import app.syribex.model.PWA;
import app.syribex.model.ServicePresentation;

import app.superapp.syribex.ServiceSection;

import cab.tallano.superapp.data.network.home.BadgeResponse;
import cab.tallano.superapp.data.network.home.PWAResponse;
import cab.tallano.superapp.data.network.home.ServiceResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceListMapper {

    public ServiceListMapper(final ServiceSection serviceSectionResponse) {
        Intrinsics.checkNotNullParameter(serviceSectionResponse, "serviceSectionResponse");

        // A null services list from the section leaves this list empty, so getAllServices then
        // returns an empty list.
        services = new ArrayList<>();
        ArrayList<ServiceResponse> responseServices = serviceSectionResponse.getServices();
        if (responseServices != null) {
            services.addAll(responseServices);
        }
    }

    public final ServicePresentation mapService(final ServiceResponse serviceResponse) {
        final ServicePresentation service = new ServicePresentation(null, null, 3, null);
        service.setType(serviceResponse.getType());
        service.setId(serviceResponse.getId());
        service.setTrackId(serviceResponse.getTrackId());
        service.setIcon(serviceResponse.getIconUrl());
        service.setTitle(serviceResponse.getTitle());
        service.setReferralLink(serviceResponse.getReferralLink());
        PWAResponse pwaResponse = serviceResponse.getPwa();
        PWA pwa;
        // A missing PWA or badge response stays null on the presentation rather than becoming an
        // empty object.
        if (pwaResponse == null) {
            pwa = null;
        } else {
            pwa = new PWA();
            pwa.setNeedLocation(pwaResponse.isLocation());
            pwa.setNeedAppVersion(pwaResponse.isAppVersion());
            pwa.setTopBarHidden(pwaResponse.isTopBarHidden());
            pwa.setTokenType(pwaResponse.getTokenType());
            pwa.setNeedLocale(pwaResponse.needLocale());
            pwa.setNeedOsVersion(pwaResponse.needOsVersion());
        }
        service.setPwa(pwa);
        BadgeResponse badgeResponse = serviceResponse.getBadge();
        Badge badge;
        if (badgeResponse == null) {
            badge = null;
        } else {
            badge = new Badge();
            badge.setText(badgeResponse.getText());
            badge.setBackgroundColor(badgeResponse.getBackgroundColor());
            badge.setTextColor(badgeResponse.getTextColor());
            badge.setType(badgeResponse.getType());
        }
        service.setBadge(badge);
        service.setRegular(serviceResponse.isRegular());
        String tintColorString = serviceResponse.getTintColor();
        Integer tintColor;
        // Any exception from Color.parseColor, such as one for a string it cannot read, leaves the
        // tint null instead of failing the whole mapping.
        try {
            tintColor = Color.parseColor(tintColorString);
        } catch (Exception e) {
            tintColor = null;
        }
        service.setTintColor(tintColor);
        return service;
    }

    public List<ServicePresentation> getAllServices() {
        List<ServicePresentation> servicePresentations = new ArrayList<>();

        for (final ServiceResponse service: services) {
            ServicePresentation mappedService = null;
            // type 9 is a group icon bundling the services listed in its referred ids
            if (service.getType() == 9) {
                // Scans the whole list, including the group itself, so referred ids may point to
                // services anywhere in the section. Every service carrying a referred id is
                // collected, duplicates included.
                ArrayList<ServiceResponse> referredServices = new ArrayList<>();
                for (ServiceResponse it : services) {
                    long[] referredIds = service.getReferredIds();
                    if (referredIds != null && ArraysKt.contains(referredIds, it.getId())) {
                        referredServices.add(it);
                    }
                }
                // A group with null referred ids, or with none that match, yields no entry at all.
                if (!referredServices.isEmpty()) {
                    ArrayList<ServicePresentation> mappedReferredServices = new ArrayList<>();
                    for (ServiceResponse referredService: referredServices) {
                        ServicePresentation mappedReferredService = mapService(referredService);
                        mappedReferredServices.add(mappedReferredService);
                    }
                    // The group's own response is mapped like any other service, and the mapped
                    // children are then attached to it.
                    mappedService = mapService(service);
                    mappedService.setServices(mappedReferredServices);
                }
            } else {
                mappedService = mapService(service);
            }
            if (mappedService != null) {
                servicePresentations.add(mappedService);
            }
        }

        // Worked example: services A (id 1), B (id 2) and group G (type 9, referred ids 1 and 2)
        // first give [A, B, G]. The pass below reduces that to [G], with A and B inside it. The
        // remaining entries keep their input order.
        List<ServicePresentation> filtered = new ArrayList<>(servicePresentations);

        // services shown inside a group are removed from the top level
        for (final ServiceResponse service: services) {
            // For each type-9 service, every entry whose id is among its referred ids is removed,
            // so a group referred to by another group also leaves the top level. Services of other
            // types remove nothing.
            CollectionsKt.removeAll(filtered, new Function1<ServicePresentation, Boolean>() {
                @Override
                public Boolean invoke(ServicePresentation it) {
                    boolean isGroupedService = false;
                    long[] referredIds;
                    if (service.getType() == 9) {
                        referredIds = service.getReferredIds();
                        isGroupedService = referredIds != null && ArraysKt.contains(referredIds, it.getId());
                    }
                    return isGroupedService;
                }
            });
        }

        return filtered;
    }

    /**
     * Public and mutable. getAllServices reads it on every call, so changes made here show up in
     * the next result.
     */
    public List<ServiceResponse> services;
}
