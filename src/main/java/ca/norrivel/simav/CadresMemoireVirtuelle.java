package ca.norrivel.simav;

import java.io.Serializable;

/**
 * The 16 virtual pages of one process. A page is active while it is in physical memory: its cell
 * then shows the page's letter, the one its physical frame shows, so the cell itself is the state.
 */
final class CadresMemoireVirtuelle extends CadresMemoire implements Serializable
{
	static final long	serialVersionUID	= -3340259106338185216L;

	public CadresMemoireVirtuelle()
	{
		super(false);
	}

	void setActiveAt(int index, boolean active)
	{
		// The letter is 'A' plus the page number, so page 9 shows 'J'. Clearing the text is what
		// makes isActiveAt false again.
		setTextAt(index, active ? String.valueOf((char) ('A' + index)) : "");
	}

	boolean isActiveAt(int index)
	{
		return !getTextAt(index).equals("");
	}

	/**
	 * Highlights the page that holds the address, 16 addresses a page.
	 */
	void setSelection(int adresse)
	{
		// Integer division maps an address to its page, for example address 150 to page 9.
		surligner(adresse / 16);
	}

	/**
	 * Enabled, a click on a page reaches the process; disabled, it does not.
	 */
	public void setEnabled(boolean b)
	{
		attacherEcouteur(getProcessus().getListenerMemoireVirtuelle(), b);
	}
}
