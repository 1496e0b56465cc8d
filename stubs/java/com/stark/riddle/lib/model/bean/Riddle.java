/* Stand-in for the riddle library's riddle (com.stark.riddle.lib): id, kind, text and answer. */
package com.stark.riddle.lib.model.bean;

public class Riddle {

    private final long riddleId;
    private final String kind;
    private final String riddleDes;
    private final String riddleKey;

    public Riddle(long riddleId, String kind, String riddleDes, String riddleKey) {
        this.riddleId = riddleId;
        this.kind = kind;
        this.riddleDes = riddleDes;
        this.riddleKey = riddleKey;
    }

    public long getRiddleId() {
        return riddleId;
    }

    public String getKind() {
        return kind;
    }

    public String getRiddleDes() {
        return riddleDes;
    }

    public String getRiddleKey() {
        return riddleKey;
    }

    @Override
    public String toString() {
        return "Riddle{" + riddleId + ", " + kind + ", " + riddleDes + ", " + riddleKey + "}";
    }
}
