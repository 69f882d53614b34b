/*
 * GameContext starts in WAITING.
 */
package net.qualato.arcade.api.game;

public enum GamePhase { WAITING, PLAYING }
