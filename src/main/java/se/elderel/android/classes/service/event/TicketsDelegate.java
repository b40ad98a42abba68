/*
 * Callback that reports the member's parsed ticket list, or an error from the token, request or
 * parse step.
 */
package se.elderel.android.classes.service.event;

import java.util.List;

import se.elderel.android.domain.event.MemberTicket;

public interface TicketsDelegate {

    void onGetMemberTicketsSuccess(List<MemberTicket> memberTickets);
    void onGetMemberTicketsError();
}
