package bbs.framework.models;

/**
 * A game's story screens. A game without one returns null from getGameStory.
 */
public abstract class BBSStory {

}
