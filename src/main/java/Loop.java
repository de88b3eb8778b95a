/**
 * Runs an endless fixed-timestep loop: elapsed wall-clock time accumulates, Game.update runs once
 * for each 1/30 second owed, and Game.render runs on every pass.
 */
public class Loop extends Thread {

    private Game game;

    public Loop(Game game){
        this.game = game;
    }

    public void run(){
        double accumulator = 0;
        long lastUpdate = System.currentTimeMillis();
        while(true){
            long currentTime = System.currentTimeMillis();
            double lastRenderTimeInSeconds = (currentTime - lastUpdate)/1000d;
            accumulator = accumulator + lastRenderTimeInSeconds;
            lastUpdate = currentTime;
            double updateRate = 30;
            double updateRateInSeconds = 1/updateRate;
            // E.g. after 0.08 s the accumulator covers two steps of about 0.0333 s, so update runs
            // twice and about 0.0133 s carries over to the next pass.
            if(accumulator >= updateRateInSeconds) {
                while (accumulator >= updateRateInSeconds) {
                    game.update();
                    accumulator -= updateRateInSeconds;
                }
            }
            game.render();
        }
    }

}
