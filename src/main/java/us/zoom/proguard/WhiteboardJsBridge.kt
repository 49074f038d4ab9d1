/*
 * Builds a JavaScript snippet that defines window.whiteboardHost, whose methods log each call and
 * forward it to a native object exposed under the given name.
 */
package us.zoom.proguard

object WhiteboardJsBridge {

    /**
     * jsName is inserted raw into the script, so it must be a valid JavaScript name. getVersion
     * parses the native string as JSON, and setListener keeps the callback on window while sending
     * its source text.
     */
    fun buildBridgeScript(jsName: String): String {
        return """
            window.whiteboardHost = {
                getVersion: function() {
                    var version = $jsName.getVersion();
                    console.log("[$jsName] getVersion() version=" + JSON.stringify(version));
                    return JSON.parse(version);
                },        
            
                send: function(message) {
                    console.log("[$jsName] send message=" + message);
                    $jsName.send(message);
                },
            
                setListener: function(callbackFunc) {
                    console.log("[$jsName] setListener() " + "callbackFunc=" + callbackFunc.toString());
                    window.callbackFunc = callbackFunc;
                    $jsName.setListener(callbackFunc.toString());
                }
            }
        """
    }
}
