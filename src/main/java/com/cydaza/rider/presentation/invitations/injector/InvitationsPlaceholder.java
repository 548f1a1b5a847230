/*
 * Empty type taken by the invitations builder's public constructor; builder() passes null.
 */
package com.cydaza.rider.presentation.invitations.injector;

public final class InvitationsPlaceholder {
}
