/*
 * Stand-in for Play Games' entry points (kept under the obfuscated names the app calls): j the
 * leaderboards, g the achievements, m real-time multiplayer. Not the real service: a game server
 * inside this process. It keeps each player's submitted scores and unlocked achievements, pairs
 * auto-match requests two by two in the order they come, and passes messages between the players
 * of a room.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c;
import com.google.android.gms.games.c.m;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b_2 {

    public static final Leaderboards j = new Leaderboards();
    public static final Achievements g = new Achievements();
    public static final RealTimeMultiplayer m = new RealTimeMultiplayer();

    public static class Leaderboards {
        private final Map<String, Long> scores = new HashMap<>();

        /** Submits a score; the leaderboard keeps the player's best. */
        public PendingResult<m.c> a(c client, String leaderboardId, long score) {
            scores.merge(client.getPlayerName() + "/" + leaderboardId, score, Math::max);
            return new PendingResult<>(new m.c());
        }

        /**
         * Loads the player's score (time span and collection are not told apart here); a client
         * that is not connected gets a network error (status 7) and no score.
         */
        public PendingResult<m.b> b(c client, String leaderboardId, int timeSpan, int collection) {
            if (!client.d()) {
                return new PendingResult<>(new m.b(null, new Status(7)));
            }
            Long score = scores.get(client.getPlayerName() + "/" + leaderboardId);
            return new PendingResult<>(new m.b(score == null ? null : new m.Score(score), Status.SUCCESS));
        }
    }

    public static class Achievements {
        private final Map<String, List<String>> unlocks = new HashMap<>();

        /** Unlocks an achievement for the player. */
        public void a(c client, String achievementId) {
            unlocked(client).add(achievementId);
        }

        /** The player's unlock requests, in order. */
        public List<String> unlocked(c client) {
            return unlocks.computeIfAbsent(client.getPlayerName(), name -> new ArrayList<>());
        }
    }

    public static class RealTimeMultiplayer {

        /** What the server tells a player: the room is connected, a message came in. */
        public interface Listener {
            void onRoomConnected(String roomId, ArrayList<Participant> participants, String selfId);

            void onMessageReceived(byte[] data, String senderId);
        }

        /** Told when a reliable message was sent; the stand-in never calls it. */
        public interface SentCallback {
        }

        private static class Member {
            final c client;
            final Listener listener;
            final Participant participant;

            Member(c client, Listener listener, Participant participant) {
                this.client = client;
                this.listener = listener;
                this.participant = participant;
            }
        }

        private final Map<String, List<Member>> rooms = new HashMap<>();
        private Member waiting;
        private int nextRoom = 1;
        private int nextParticipant = 1;

        /** An auto-match request for two players: the first waits, the second forms the room. */
        public void autoMatch(c client, Listener listener) {
            Member member = new Member(client, listener,
                    new Participant("p_" + nextParticipant++, client.getPlayerName(), null));
            if (waiting == null) {
                waiting = member;
                return;
            }
            List<Member> room = new ArrayList<>();
            room.add(waiting);
            room.add(member);
            waiting = null;
            String roomId = "room_" + nextRoom++;
            rooms.put(roomId, room);
            ArrayList<Participant> participants = new ArrayList<>();
            for (Member each : room) {
                participants.add(each.participant);
            }
            for (Member each : room) {
                each.listener.onRoomConnected(roomId, new ArrayList<>(participants), each.participant.i());
            }
        }

        /** Sends a message to one participant of the room; 0 when it was delivered. */
        public int a(c client, SentCallback callback, byte[] data, String roomId, String recipientId) {
            List<Member> room = rooms.getOrDefault(roomId, new ArrayList<>());
            String senderId = null;
            for (Member each : room) {
                if (each.client == client) {
                    senderId = each.participant.i();
                }
            }
            for (Member each : room) {
                if (senderId != null && each.participant.i().equals(recipientId)) {
                    each.listener.onMessageReceived(data.clone(), senderId);
                    return 0;
                }
            }
            return -1;
        }

        /** Leaves the room, or withdraws a request still waiting. */
        public void leave(c client, String roomId) {
            if (waiting != null && waiting.client == client) {
                waiting = null;
            }
            List<Member> room = rooms.get(roomId);
            if (room != null) {
                room.removeIf(each -> each.client == client);
            }
        }
    }
}
