/*
 * Holds the ID category for the ID_CAPTURE module, which processes a captured ID on the server.
 * verifyConfiguration gives the flow's modules and ID to the base's order check.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;
import java.util.List;

/**
 * Processes the captured ID on the server.
 */
@Keep
public class ProcessId extends BaseModule {
    private final IdCategory idCategory;

    public ProcessId(IdCategory idCategory) {
        super(Modules.ID_CAPTURE);
        this.idCategory = idCategory;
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
         * FIRST unless setIdCategory is called; the value, null included, reaches the module
         * unchanged.
         */
        private IdCategory idCategory = IdCategory.FIRST;

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public ProcessId build() {
            return new ProcessId(idCategory);
        }
    }
}
