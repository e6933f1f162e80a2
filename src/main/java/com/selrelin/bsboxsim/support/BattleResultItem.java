package com.selrelin.bsboxsim.support;

/**
 * One battle of the last Play: the event mode, the outcome (Win, Draw, Loss, or the rank in a
 * showdown mode), the trophy change and the tokens won.
 */
public class BattleResultItem {

    public String mode;
    public String outcome;
    public int trophyChange;
    public int tokenCount;

    public BattleResultItem(String mode, String outcome, int trophyChange, int tokenCount) {
        this.mode = mode;
        this.outcome = outcome;
        this.trophyChange = trophyChange;
        this.tokenCount = tokenCount;
    }
}
