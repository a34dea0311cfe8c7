/*
 * Stand-in backend: the list of Apis that BackendServer serves, one section per part of the app.
 */
package com.mimeno.stubs.backend;

import java.util.ArrayList;
import java.util.List;

final class Apis {

    private Apis() {
    }

    static List<BackendServer.Api> all() {
        List<BackendServer.Api> apis = new ArrayList<>();
        // DY, CPA, CDN
        apis.add(new DyBackend());
        apis.add(new CpaLoginBackend());
        apis.add(new CdnBackend());
        apis.add(new MainSiteBackend());
        // the game-store paths of DY
        apis.addAll(new GameStoreBackend().apis());
        apis.addAll(ComplaintBackend.apis());
        // CASH, pay SDK
        apis.add(new CashBackend());
        apis.add(new JfPayBackend());
        apis.addAll(new CpaAccountBackend().apis());
        // IM, MASTER
        ImBackend im = new ImBackend();
        apis.add(im);
        apis.addAll(new MasterBackend(im).apis());
        // RE, the rain paths of DY
        apis.add(new RedEnvelopeBackend());
        apis.add(new RedShowerBackend());
        apis.add(new PhoneBookBackend());
        apis.addAll(new FriendsBackend().apis());
        // CIRCLE
        apis.add(new CircleBackend());
        apis.add(new ObjectStoreBackend());
        // MOVIE, NOVEL, BEAUTY, DUTE
        apis.add(new MovieBackend());
        apis.add(new NovelBackend());
        apis.add(new BeautyBackend());
        apis.add(new DuteBackend());
        return apis;
    }
}
