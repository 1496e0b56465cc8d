/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): football matches (fapig/football/query). */
package stark.common.apis.juhe.bean;

import java.util.List;

public class JhFootballGamesBean {
    public String title;
    public List<Match> matchs;

    public static class Match {
        public String date, team1, team2, score;
    }
}
