package unnamed;

/**
 * An event posted on the EventBus: videoLike, videoUnlike, videoUnlocked or remoteConfigFetched.
 */
public class EventBuilder {
    public String name;
    public Video video;
    public String videoId;

    public static EventBuilder create(String name) {
        EventBuilder event = new EventBuilder();
        event.name = name;
        return event;
    }

    public EventBuilder withVideo(Video video) {
        this.video = video;
        return this;
    }

    /**
     * Sets the id of the video that the event concerns (the unlocked one).
     */
    public EventBuilder withVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }
}
