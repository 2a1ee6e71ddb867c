package ea

interface o_2 : platformview.CallResult
