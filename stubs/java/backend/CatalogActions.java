// Stand-in for the app's backend: catalogues the app only reads, answered from the seed tables
// in stubs/backend (PositionType.json, Industry.json), parents listed before their children.
package backend;

import static backend.BackendServer.ok;

final class CatalogActions {
    static void install(BackendServer s) {
        s.on("PositionType/getpositiontypels", p -> ok(s.table("PositionType")));
        s.on("Industry/getindustryls", p -> ok(s.table("Industry")));
    }
}
