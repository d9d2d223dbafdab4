/*
 * A one-level page with 16 positions. invaliderAdresse divides a physical address by 16 to get its
 * frame (address 37 gives frame 2), then invalidates each position whose frame, read with true,
 * matches.
 */
package ca.norrivel.simav;

import java.io.Serializable;

public final class Page1Niveau extends Page implements Serializable {
    static final long serialVersionUID = -2547679833614570373L;

    public Page1Niveau() {
        super(1);
    }

    void invaliderAdresse(int adressePhysique) {
        // 16 adresses par cadre, 16 positions dans la page
        int noCadreDesire = adressePhysique / 16;
        for (int i = 0; i < 16; i++) {
            if (super.getNoCadre(i, true) == noCadreDesire) {
                super.invaliderPosition(i);
            }
        }
    }
}
