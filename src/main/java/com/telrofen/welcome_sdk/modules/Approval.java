/*
 * Models the user approval module with three flags (approved, skip face match, required) and
 * checks where it may sit in the module order. verifyConfiguration picks its ordering rules from
 * whether QR_SCAN and ID are in the list and from skipFaceMatch, then delegates each check to
 * BaseModule helpers. A failing helper ends the check with ModuleConfigurationException.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.List;

/**
 * An Approval module.
 */
public class Approval extends BaseModule {
    private static int counter = 1;
    private static int state;
    private boolean approved;
    private boolean skipFaceMatch;
    private boolean required;

    /**
     * All three flags keep Java's default of false here.
     */
    public Approval() {
        super(Modules.USER_APPROVAL);
    }

    /**
     * Constructor for an Approval module.
     *
     * @param manualApprovalApproved      approval flag, default is false
     * @param manualApprovalSkipFaceMatch true if Approval module should not depend on the
     *                                    FaceMatch module. Default value false.
     * @param manualApprovalRequired      required flag, default is false
     */
    public Approval(boolean manualApprovalApproved, boolean manualApprovalSkipFaceMatch, boolean
            manualApprovalRequired) {
        super(Modules.USER_APPROVAL);
        this.approved = manualApprovalApproved;
        this.skipFaceMatch = manualApprovalSkipFaceMatch;
        this.required = manualApprovalRequired;
    }

    public final boolean skipsFaceMatch() {
        int i = counter + 99;
        state = i % 128;
        if (!(i % 2 != 0)) {
            return this.skipFaceMatch;
        }
        boolean z = this.skipFaceMatch;
        int i2 = 41 / 0;
        return z;
    }

    public final boolean isRequired() {
        int i = counter + 43;
        state = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.required;
    }

    public final boolean isApproved() {
        int i = counter + 39;
        int i2 = i % 128;
        state = i2;
        if (i % 2 != 0) {
            boolean z = this.approved;
            int i22 = 37 / 0;
            int i3 = i2 + 7;
            counter = i3 % 128;
            return z;
        }
        boolean z2 = this.approved;
        int i4 = i2 + 7;
        counter = i4 % 128;
        return z2;
    }

    @Override
    public void verifyConfiguration(List<Modules> modulesOrder)
            throws ModuleConfigurationException {
        counter = (state + 95) % 128;
        // Both presence checks scan the whole list, so the position of QR_SCAN or ID does not
        // matter here, only whether each appears.
        boolean hasQrCode = modulesOrder.contains(Modules.QR_SCAN);
        boolean passportInValidOrder = false;
        boolean hasId = modulesOrder.contains(Modules.ID);
        if (hasQrCode) {
            state = (counter + 85) % 128;
            if (hasId) {
                passportInValidOrder = true;
            }
        }
        // The SELFIE rule applies on every path, before any of the branch-specific rules.
        verifyIfAfter(modulesOrder, Modules.SELFIE);
        // True only when the list holds both QR_SCAN and ID; such a flow must come after
        // FACE_MATCH or INE_VALIDATION, or only after INE_VALIDATION when face match is skipped.
        if (passportInValidOrder) {
            if (!skipFaceMatch) {
                verifyIfAfterEither(modulesOrder, Modules.FACE_MATCH, Modules.INE_VALIDATION);
            } else {
                verifyIfAfter(modulesOrder, Modules.INE_VALIDATION);
            }
        } else if (!hasId) {
            // With neither ID nor QR_SCAN present, the rule asks for approval after either of
            // them. With QR_SCAN but no ID, INE_VALIDATION is required before it.
            if (!hasQrCode) {
                verifyIfAfterEither(modulesOrder, Modules.ID, Modules.QR_SCAN);
            } else {
                int i = state + 29;
                counter = i % 128;
                if (!(i % 2 != 0)) {
                    verifyIfAfter(modulesOrder, Modules.INE_VALIDATION);
                    throw null;
                }
                verifyIfAfter(modulesOrder, Modules.INE_VALIDATION);
            }
        } else if (!skipFaceMatch) {
            verifyIfAfter(modulesOrder, Modules.FACE_MATCH);
        }
        // This check runs after every branch above, so a skipping module is also tested against
        // FACE_MATCH appearing in the same list.
        if (skipFaceMatch) {
            verifyNotTogether(modulesOrder, Modules.FACE_MATCH);
        }
    }
}
