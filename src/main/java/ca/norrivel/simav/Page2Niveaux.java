/*
 * A two-level page with 4 positions. invaliderAdresse divides a physical address by 16 to get its
 * frame (address 50 gives frame 3), then invalidates each of the 4 positions whose frame, read
 * with true, matches.
 */
package ca.norrivel.simav;

import java.io.Serializable;

public final class Page2Niveaux extends Page implements Serializable {
    static final long serialVersionUID = -8543716213902591889L;

    public Page2Niveaux() {
        super(2);
    }

    void invaliderAdresse(int adressePhysique) {
        // 16 adresses par cadre, 4 positions dans la page
        int noCadreDesire = adressePhysique / 16;
        for (int i = 0; i < 4; i++) {
            if (super.getNoCadre(i, true) == noCadreDesire) {
                super.invaliderPosition(i);
            }
        }
    }
}
