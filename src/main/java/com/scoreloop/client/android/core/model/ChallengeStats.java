package com.scoreloop.client.android.core.model;

import org.json.JSONObject;

/**
 * Class containing a user's statistics about challenges.
 */
public final class ChallengeStats {

    /** The user. */
    final ProviderStore user;

    /** The challenges won. */
    private Integer      challengesWon;
    
    /** The winning probability. */
    private Double       winningProbability;

    /** The challenges lost. */
    private Integer      challengesLost;

    /**
     * Instantiates a new challenge stats.
     *
     * @param user the user
     */
    public ChallengeStats(ProviderStore user) {
        this.user = user;
    }

    /**
     * Gets the challenges lost.
     *
     * @return the challenges lost
     */
    public final Integer getChallengesLost() {
        // Stays null until readFromJson has seen "challenges_lost".
        return this.challengesLost;
    }

    /**
     * Gets the challenges won.
     *
     * @return the challenges won
     */
    public final Integer getChallengesWon() {
        return this.challengesWon;
    }

    /**
     * NOTE: Private method not for public use.
     *
     * @param jsonObject the json object
     */
    final void readFromJson(JSONObject jsonObject) {
        // Each field changes only when its key is present, keeping earlier values otherwise; a
        // non-numeric value becomes NaN for the double, 0 for the ints.
        if (jsonObject.has("winning_probability")) {
            this.winningProbability = jsonObject.optDouble("winning_probability");
        }
        if (jsonObject.has("challenges_lost")) {
            this.challengesLost = jsonObject.optInt("challenges_lost");
        }
        if (jsonObject.has("challenges_won")) {
            this.challengesWon = jsonObject.optInt("challenges_won");
        }
    }
}
