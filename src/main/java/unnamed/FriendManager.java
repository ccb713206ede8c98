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
}
