/*
 * Keeps friends in the order they were added. Name lookups ignore case and return the first match.
 * addFriend allows duplicates, so each removeFriend call removes only the first match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FriendManager {
    private final List<Friend> friends = new ArrayList<>();

    public List<Friend> getFriends() {
        return this.friends;
    }

    public void addFriend(Friend friend) {
        this.friends.add(friend);
    }

    public Friend getFriend(String name) {
        for (Friend friend : this.friends) {
            if (friend.getName().equalsIgnoreCase(name)) {
                return friend;
            }
        }
        return null;
    }

    public boolean isFriend(String name) {
        return this.getFriend(name) != null;
    }

    public void removeFriend(String name) {
        // An unknown name gives null, and remove(null) changes the list only if a null friend was
        // added.
        this.friends.remove(this.getFriend(name));
    }
}
