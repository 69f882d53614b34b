/*
 * Holds a match's phase, starting at WAITING, and the list of alive players; of the type
 * parameters only P is used here.
 */
package net.qualato.arcade.api.game;

import java.util.ArrayList;
import java.util.List;

public class GameContext<P, L, W, M, I, S, B, E> {

    private final List<P> alivePlayers = new ArrayList<>();
    private GamePhase phase = GamePhase.WAITING;

    public GamePhase getPhase() { return phase; }
    public void setPhase(GamePhase phase) { this.phase = phase; }
    /**
     * Returns the list itself, so callers change it in place.
     */
    public List<P> getAlivePlayers() { return alivePlayers; }
    public boolean isPlayerPlaying(P player) { return alivePlayers.contains(player); }
}
