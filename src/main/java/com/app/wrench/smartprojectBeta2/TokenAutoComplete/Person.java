package com.app.wrench.smartprojectBeta2.TokenAutoComplete;

/**
 * One user offered in, or shown as a token of, a user field. name holds the login name and
 * userName the display name. from names the field the entry belongs to (null when the caller
 * gives none), newleyAdded is 1 for entries the user picks and 0 for tokens rebuilt from loaded
 * data. The last argument of the long constructor carries IS_CLOSED for closure users; nothing
 * in the app reads it back, so it is not kept.
 */
public class Person {

    private final String name;
    private final String userName;
    private final int userId;
    private final String from;
    private final int newleyAdded;

    public Person(String name, String userName) {
        this(name, userName, 0, null, 0, 0);
    }

    /**
     * A null userId is kept as 0.
     */
    public Person(String name, String userName, Integer userId, String from, int newleyAdded, Integer closed) {
        this.name = name;
        this.userName = userName;
        this.userId = userId != null ? userId : 0;
        this.from = from;
        this.newleyAdded = newleyAdded;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserId() {
        return userId;
    }

    public String getFrom() {
        return from;
    }

    public int getNewleyAdded() {
        return newleyAdded;
    }

    /**
     * The display name, or the login when there is none.
     */
    @Override
    public String toString() {
        return userName != null && !userName.isEmpty() ? userName : (name != null ? name : "");
    }

    /**
     * Two entries are the same token when login, user id and field match, so a Person rebuilt from
     * the same row removes the token added earlier.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Person)) return false;
        Person p = (Person) o;
        return userId == p.userId && same(name, p.name) && same(from, p.from);
    }

    @Override
    public int hashCode() {
        return userId;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
