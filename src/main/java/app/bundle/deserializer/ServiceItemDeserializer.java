/*
 * Gson deserializer that chooses a target class from the JSON object's "type" string and hands the
 * parsing to the context. A missing or unrecognised type gives a plain HomeSection whose type is
 * set to "unknown".
 */
package app.bundle.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import app.superapp.syribex.BannerPagerSectionResponse;
import app.superapp.syribex.BannerSection;
import app.superapp.syribex.SyriBexSectionResponse;
import app.superapp.syribex.HomeSection;
import app.superapp.syribex.ServiceSection;

import java.lang.reflect.Type;

public class ServiceItemDeserializer implements JsonDeserializer<HomeSection> {

    @Override
    public HomeSection deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Get the "type" element from the parsed JSON
        JsonElement type = ((JsonObject) json).get("type");
        if (type != null) {
            final String typeAsString = type.getAsString();
            // Matching is exact and case-sensitive, so "Service" or "BANNER" falls through to the
            // unknown section.
            if ("service".equals(typeAsString))
                return context.deserialize(json, ServiceSection.class);
            if ("banner".equals(typeAsString))
                return context.deserialize(json, BannerSection.class);
            if ("dynamic_card".equals(typeAsString))
                return context.deserialize(json, SyriBexSectionResponse.class);
            if ("slider".equals(typeAsString))
                return context.deserialize(json, BannerPagerSectionResponse.class);
        }

        // The type was not serialized or has an unknown value
        HomeSection unknownSection = new HomeSection();
        // Only the type is set here. Every other field keeps its default, because the JSON body is
        // not parsed in this case.
        unknownSection.setType("unknown");
        return unknownSection;
    }
}
