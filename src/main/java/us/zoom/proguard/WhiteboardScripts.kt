/*
 * Returns JavaScript for a whiteboard page. One snippet calls window.onJsInitd and logs console
 * warnings if that call throws. The other defines window.whiteboardHost, which forwards to the
 * object named jsName and parses getVersion's string as JSON.
 */
package us.zoom.proguard

object WhiteboardScripts {

    fun getOnJsInitScript(): String {
        return """
        try {
          window.onJsInitd();
        } catch (e) {
          console.warn("android try to invoke 'onJsInitd', but failed");
          console.warn(e);
        }
        """
    }

    /**
     * setListener keeps the callback on window and passes only its source text to the host.
     */
    fun getWhiteboardHostScript(jsName: String): String {
        return """
            window.whiteboardHost = {
                getVersion: function() {
                    var version = $jsName.getVersion();
                    return JSON.parse(version);
                },        
            
                send: function(message) {
                    $jsName.send(message);
                },
            
                setListener: function(callbackFunc) {
                    window.callbackFunc = callbackFunc;
                    $jsName.setListener(callbackFunc.toString());
                }
            }
        """
    }
}
