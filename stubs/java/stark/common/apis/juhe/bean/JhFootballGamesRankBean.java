/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): football league table (fapig/football/rank). */
package stark.common.apis.juhe.bean;

import java.util.List;

public class JhFootballGamesRankBean {
    public String title;
    public List<Team> ranking;

    public static class Team {
        public int rank_id, wins, draw, losses, scores;
        public String team;
    }
}
