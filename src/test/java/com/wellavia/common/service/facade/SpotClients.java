package com.wellavia.common.service.facade;

import com.wellavia.spot.standin.SpotServiceApplication;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

@EnableAutoConfiguration
@EnableFeignClients(clients = {SpotAllFacade.class, SpotOrderFacade.class})
class SpotClients {

    // Port 0 asks for any free port; the port actually bound is read back from local.server.port.
    static final String URL = "http://localhost:" + SpringApplication.run(SpotServiceApplication.class, "--server.port=0")
            .getEnvironment().getProperty("local.server.port");

    // Static fields initialise in textual order, so URL must stay above this field, which passes
    // it into the client config.
    private static final ConfigurableApplicationContext CONTEXT = new SpringApplicationBuilder(SpotClients.class)
            .web(WebApplicationType.NONE)
            .run("--spring.cloud.openfeign.client.config.SPOT-ALL.url=" + URL,
                    "--spring.cloud.openfeign.client.config.SPOT-ORDER.url=" + URL);

    static final SpotAllFacade SPOT_ALL = CONTEXT.getBean(SpotAllFacade.class);

    static final SpotOrderFacade SPOT_ORDER = CONTEXT.getBean(SpotOrderFacade.class);
}
