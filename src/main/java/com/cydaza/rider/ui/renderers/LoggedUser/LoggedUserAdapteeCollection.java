/*
 * Holds the logged users that a renderers adapter shows, in a linked list. The converting
 * constructor and addAll both keep only users whose isActive() is false, so active users never
 * enter through those paths. add() appends without that check, and remove and removeAll rely on
 * the users' equals.
 */
package com.cydaza.rider.ui.renderers.LoggedUser;

import com.cydaza.rider.domain.LoggedUser;
import com.cydaza.rider.domain.logeduser.LoggedUserCollection;
import com.pedrogomez.renderers.AdapteeCollection;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class LoggedUserAdapteeCollection implements AdapteeCollection<LoggedUser> {

    private final List<LoggedUser> mLoggedUsers = new LinkedList<LoggedUser>();

    public LoggedUserAdapteeCollection() {
    }

    /**
     * Copies users from the domain collection in iteration order, skipping active ones; for
     * example, three users with only the second active leave two entries.
     */
    public LoggedUserAdapteeCollection(LoggedUserCollection loggedUserCollection) {
        for (LoggedUser loggedUser : loggedUserCollection.getLoggedUsers()) {
            if (!loggedUser.isActive()) {
                mLoggedUsers.add(loggedUser);
            }
        }
    }

    @Override public int size() {
        return mLoggedUsers.size();
    }

    @Override public LoggedUser get(int index) {
        return mLoggedUsers.get(index);
    }

    @Override public void add(LoggedUser element) {
        mLoggedUsers.add(element);
    }

    @Override public void remove(LoggedUser element) {
        mLoggedUsers.remove(element);
    }

    /**
     * Replaces rather than appends: existing entries are cleared first, then only inactive users
     * from elements are kept.
     */
    @Override public void addAll(Collection<LoggedUser> elements) {
        mLoggedUsers.clear();
        for (LoggedUser loggedUser : elements) {
            if (!loggedUser.isActive()) {
                mLoggedUsers.add(loggedUser);
            }
        }
    }

    @Override public void removeAll(Collection<LoggedUser> elements) {
        mLoggedUsers.removeAll(elements);
    }

    @Override public void clear() {
        mLoggedUsers.clear();
    }
}
