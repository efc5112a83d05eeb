/*
 * Keeps the opponent's category scores and total in one shared object, which MultiplayerActivity
 * fills from each incoming message and the match reads back through the getters. Values set from a
 * message lie between 0 and 255, because each byte is read unsigned, so a sent 200 reads back as
 * 200, not -56.
 */
package com.elratec.dicemultiplayer.gamePartMultiPlayer;

/**
 * The opponent's side of the current match: the category scores and total that its messages
 * report.
 */
public class SinglePlayerDiceGame {

    /**
     * The single final instance is always the one returned, so values carry over from one match to
     * the next until reset zeroes them.
     */
    private static final SinglePlayerDiceGame instance = new SinglePlayerDiceGame();

    private int blackScore, redScore, jackScore, queenScore, kingScore, aceScore, totalScore;

    public static SinglePlayerDiceGame getInstance() {
        return instance;
    }

    public void reset() {
        blackScore = redScore = jackScore = queenScore = kingScore = aceScore = totalScore = 0;
    }

    public int getBlackScore() {
        return blackScore;
    }

    public int getRedScore() {
        return redScore;
    }

    public int getJackScore() {
        return jackScore;
    }

    public int getQueenScore() {
        return queenScore;
    }

    public int getKingScore() {
        return kingScore;
    }

    public int getAceScore() {
        return aceScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setBlackScore(int blackScore) {
        this.blackScore = blackScore;
    }

    public void setRedScore(int redScore) {
        this.redScore = redScore;
    }

    public void setJackScore(int jackScore) {
        this.jackScore = jackScore;
    }

    public void setQueenScore(int queenScore) {
        this.queenScore = queenScore;
    }

    public void setKingScore(int kingScore) {
        this.kingScore = kingScore;
    }

    public void setAceScore(int aceScore) {
        this.aceScore = aceScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
