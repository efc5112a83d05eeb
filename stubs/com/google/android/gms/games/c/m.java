/*
 * Stand-in for the Play Games leaderboard results (kept under the obfuscated names the app calls):
 * m.c answers a score submission, m.b a load of the player's score, whose b() is the status of
 * the load and c() that score or null when the player has none; e() is the raw value.
 */
package com.google.android.gms.games.c;

import com.google.android.gms.common.api.Status;

public class m {

    public static class Score {
        private final long value;

        public Score(long value) {
            this.value = value;
        }

        public long e() {
            return value;
        }
    }

    public static class b {
        private final Score score;
        private final Status status;

        public b(Score score, Status status) {
            this.score = score;
            this.status = status;
        }

        public Status b() {
            return status;
        }

        public Score c() {
            return score;
        }
    }

    public static class c {
        public Status b() {
            return Status.SUCCESS;
        }
    }
}
