/*
 * Holds the settings of the FACE_MATCH module: whether to show that the user already exists, which
 * match type to run, whether to animate, and which ID categories to compare against.
 * verifyConfiguration checks the flow's module list against SELFIE, and then against either ID or
 * NFC_SCAN, and reports a bad flow as ModuleConfigurationException. MatchType.fromValue turns a
 * configuration string into a constant and defaults to ID_SELFIE.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Matches the selfie against the photo of one or more captured IDs.
 */
@Keep
public class FaceMatch extends BaseModule {
    private final boolean showUserExists;
    private final MatchType faceMatchType;
    private final boolean showAnimation;
    private final List<IdCategory> idCategories;

    public FaceMatch(boolean showUserExists, MatchType faceMatchType, boolean showAnimation, List<IdCategory> idCategories) {
        super(Modules.FACE_MATCH);
        this.showUserExists = showUserExists;
        this.faceMatchType = faceMatchType;
        this.showAnimation = showAnimation;
        this.idCategories = idCategories;
    }

    public boolean isShowUserExists() {
        return showUserExists;
    }

    public MatchType getFaceMatchType() {
        return faceMatchType;
    }

    public boolean isShowAnimation() {
        return showAnimation;
    }

    public List<IdCategory> getIdCategories() {
        return idCategories;
    }

    @Keep
    public enum MatchType {
        ID_SELFIE,
        NFC_SELFIE,
        NFC_3_WAY;

        /**
         * Case-insensitive name match: "nfc_3_way" gives NFC_3_WAY, and an unknown string or null
         * gives ID_SELFIE.
         */
        public static MatchType fromValue(String value) {
            for (MatchType type : values()) {
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return ID_SELFIE;
        }
    }

    @Override
    public void verifyConfiguration(List<Modules> modules) throws ModuleConfigurationException {
        // Two separate checks run in this order; if the first throws, the second is never reached.
        verifyIfAfter(modules, Modules.SELFIE);
        verifyIfAfterEither(modules, Modules.ID, Modules.NFC_SCAN);
    }

    @Keep
    public static class Builder {
        private boolean showUserExists = false;
        private MatchType faceMatchType = MatchType.ID_SELFIE;
        private boolean showAnimation = true;
        /**
         * Starts empty; build hands this list to the module as it is.
         */
        private List<IdCategory> idCategories = new ArrayList<>();

        public Builder setShowUserExists(boolean showUserExists) {
            this.showUserExists = showUserExists;
            return this;
        }

        public Builder setMatchType(MatchType faceMatchType) {
            this.faceMatchType = faceMatchType;
            return this;
        }

        public Builder setFaceMatchAnimationEnabled(boolean showAnimation) {
            this.showAnimation = showAnimation;
            return this;
        }

        public Builder setIdCategory(IdCategory... categories) {
            // Replaces any earlier categories. Copying into a new ArrayList keeps the list
            // growable; the list from Arrays.asList alone is fixed-size, and addIdCategory would
            // then throw UnsupportedOperationException.
            this.idCategories = new ArrayList<>(Arrays.asList(categories));
            return this;
        }

        public Builder addIdCategory(IdCategory category) {
            // Skips a category that is already present: after setIdCategory(FIRST), a call to
            // addIdCategory(FIRST) leaves one entry.
            if (!idCategories.contains(category)) {
                idCategories.add(category);
            }
            return this;
        }

        public FaceMatch build() {
            return new FaceMatch(showUserExists, faceMatchType, showAnimation, idCategories);
        }
    }
}
