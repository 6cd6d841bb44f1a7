// Stands in for the SPOT-ALL and SPOT-ORDER services of the exchange: in memory, with no matching engine.
package com.wellavia.spot.standin;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SpotServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(SpotServiceApplication.class, args);
    }
}
