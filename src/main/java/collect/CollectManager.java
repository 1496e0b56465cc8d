package collect;

/**
 * The collection (favourites) store a list screen may be given through
 * StkBaseListFragment.setCollect; the screens of this app keep no favourites, so it has no members.
 */
public class CollectManager<T> {
}
