package ca.norrivel.simav;

import java.awt.Color;
import java.io.Serializable;

/**
 * The 8 frames of the physical memory, cells 0 to 7. The text and colour of a frame are the same
 * in every process tab; the active flag is set only in the tab of the process that owns the frame.
 */
final class CadresMemoirePhysique extends CadresMemoire implements Serializable
{
	static final long	serialVersionUID	= 4217730458614370931L;

	/** Number of physical frames. */
	static final int	NB_CADRES			= 8;

	/** Colour of a free frame, also the one resetCadrePhysique gives back. */
	static final Color	COULEUR_LIBRE		= new Color(204, 204, 204);

	/** Whether this tab's process owns each frame. */
	private boolean[]	actifs				= new boolean[NB_CADRES];

	public CadresMemoirePhysique()
	{
		super(true);
		for (int i = 0; i < NB_CADRES; i++)
			setColorAt(i, COULEUR_LIBRE);
	}

	void setActiveAt(int index, boolean active)
	{
		// An index outside 0 to 7 is ignored, and isActiveAt answers false for it.
		if (index >= 0 && index < NB_CADRES)
			actifs[index] = active;
	}

	boolean isActiveAt(int index)
	{
		return index >= 0 && index < NB_CADRES && actifs[index];
	}

	/**
	 * Highlights the frame referenced by the simulation; -1 clears the highlight.
	 */
	void setSelection(int noCadre, int offset)
	{
		surligner(noCadre);
	}

	/**
	 * Share of the frames that hold a page, from 0 to 100.
	 */
	int getPourcentage()
	{
		int occupes = 0;
		for (int i = 0; i < NB_CADRES; i++)
			if (!getTextAt(i).equals(""))
				occupes++;
		// Integer division truncates: 1 occupied frame of 8 gives 12, 2 give 25, and 0 gives 0.
		return occupes * 100 / NB_CADRES;
	}

	/**
	 * Enabled, a click on a frame reaches the process; disabled, it does not.
	 */
	public void setEnabled(boolean b)
	{
		// The listener is attached or detached, so the cells stop reacting to clicks while the
		// process is not waiting for a frame.
		attacherEcouteur(getProcessus().getListenerMemoirePhysique(), b);
	}
}
