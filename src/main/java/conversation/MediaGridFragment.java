package conversation;

/** The grid of a chat's media messages: the media list shown as cells. */
public class MediaGridFragment extends MediaListFragment {
}
