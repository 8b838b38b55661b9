package prj.chameleon.channelapi;

/**
 * The game's listener for account actions, handed in with login().
 */
public interface IAccountActionListener {
}
