package topic;

public final class TopicIndex {
    /**
     * Topic types 1 to 4 give the script indexes 0 to 3; any other type gives -1.
     */
    public static int indexOf(int topicType) {
        // Example: type 3 gives 2, while 0 or 5 gives -1.
        return topicType >= 1 && topicType <= 4 ? topicType - 1 : -1;
    }
}
