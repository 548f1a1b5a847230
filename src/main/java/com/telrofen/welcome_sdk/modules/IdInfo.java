/*
 * Holds the settings of the ID_OCR module: whether the data read from the ID can be edited, and
 * which ID category it belongs to. verifyConfiguration hands the flow's modules and ID to the
 * base's order check, which reports a bad flow as ModuleConfigurationException.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;
import java.util.List;

/**
 * Shows the data read from the ID, optionally editable.
 */
@Keep
public class IdInfo extends BaseModule {
    private final boolean editableOcr;
    private final IdCategory idCategory;

    public IdInfo(boolean editableOcr, IdCategory idCategory) {
        super(Modules.ID_OCR);
        this.editableOcr = editableOcr;
        this.idCategory = idCategory;
    }

    public boolean isEditableOcr() {
        return editableOcr;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    @Override
    public void verifyConfiguration(List<Modules> modules) throws ModuleConfigurationException {
        verifyIfAfter(modules, Modules.ID);
    }

    @Keep
    public static class Builder {
        /**
         * By default the data is read-only and taken from the FIRST ID category.
         */
        private boolean editableOcr = false;
        private IdCategory idCategory = IdCategory.FIRST;

        public Builder setEditableOcr(boolean editableOcr) {
            this.editableOcr = editableOcr;
            return this;
        }

        /**
         * Stored as given; a null here reaches the module unchanged.
         */
        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public IdInfo build() {
            return new IdInfo(editableOcr, idCategory);
        }
    }
}
